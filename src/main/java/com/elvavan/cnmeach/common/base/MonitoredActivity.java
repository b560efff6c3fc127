package com.elvavan.cnmeach.common.base;

/** Base of the crop screen (module.album.CropImage); it adds nothing to BaseActivity. */
public class MonitoredActivity extends BaseActivity {
}
