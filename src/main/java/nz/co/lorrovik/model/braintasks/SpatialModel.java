package nz.co.lorrovik.model.braintasks;

/**
 * One cell of the spatial span memory grid: the flower image (a drawable resource) it shows.
 */
public class SpatialModel {
    /**
     * A drawable resource id, fixed once built; there is no setter.
     */
    private int image;

    public SpatialModel(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
