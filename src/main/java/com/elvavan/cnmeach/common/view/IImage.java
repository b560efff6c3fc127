package com.elvavan.cnmeach.common.view;

/** An image that the crop screen works on; CropImage only holds a reference to it. */
public interface IImage {
}
