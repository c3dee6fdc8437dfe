package model;

/**
 * A tile shape. A free shape has no purchase key; a paid one is owned once the preference under its
 * purchase key is set, and is bought under its product id.
 */
public class Shape {
    private final String key;
    private final int drawableRes;
    private final String purchaseKey;
    private final String productId;
    private boolean selected;

    public Shape(String key, int drawableRes, String purchaseKey, String productId) {
        this.key = key;
        this.drawableRes = drawableRes;
        this.purchaseKey = purchaseKey;
        this.productId = productId;
    }

    public String getKey() {
        return key;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getPurchaseKey() {
        return purchaseKey;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
