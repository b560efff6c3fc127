/*
 * Settings holder for ImageCompressor, holding the source and output file paths and the target
 * width and height. Width and height start at 480 by 480. The paths start null and must be set
 * before compress, because toUri builds a File from each of them.
 */
package com.elvavan.cnmeach.common.util.image2;

public class ImageParams {
	private String sourcePath;
	
	private String outputPath;
	
	private final int defaultWidth = 480;
	
	private final int defaultHeight = 480;
	
	private boolean keepAspect = true;
	
	private boolean autoRotate = true;
	
	private int width = defaultWidth;
	
	private int height = defaultHeight;
	
	public void setAutoRotate(boolean autoRotate) {
		this.autoRotate = autoRotate;
	}
	
	public boolean isAutoRotate() {
		return autoRotate;
	}
	
	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}
	
	public String getSourcePath() {
		return sourcePath;
	}
	
	public boolean isKeepAspect() {
		return keepAspect;
	}
	
	public void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
	}
	
	public String getOutputPath() {
		return outputPath;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public int getWidth() {
		return width;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public int getHeight() {
		return height;
	}
}
