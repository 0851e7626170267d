/*
 * Serializable holder for one selectable picture: built-in items use the drawable ids, map-built
 * items use imageId and thumbUrl, and the coordinate strings come from the loaders.
 */
package unnamed;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public int thumbResId;
    public int imageResId;
    public String coordinates;
    public String altCoordinates;
    public String thumbUrl;
    public String imageId;
    
	public String getCoordinates() {
		return coordinates;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getImageId() {
		return imageId;
	}
	
}
