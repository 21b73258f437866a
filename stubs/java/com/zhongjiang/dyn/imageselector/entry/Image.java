/* Stand-in for the maker's image selector (com.zhongjiang.dyn.imageselector): an image by its path or url. */
package com.zhongjiang.dyn.imageselector.entry;

public class Image {
    private String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
