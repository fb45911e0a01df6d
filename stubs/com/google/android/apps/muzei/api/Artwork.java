// Stand-in for Muzei's API library (com.google.android.apps.muzei.api), which no registry serves: an
// artwork (title, byline, image) and its builder.
package com.google.android.apps.muzei.api;

import android.net.Uri;

/**
 * Keeps only title, byline and image; Muzei's Artwork also has a token and view intent.
 */
public class Artwork {
    private String title;
    private String byline;
    private Uri imageUri;

    public String getTitle() {
        return title;
    }

    public String getByline() {
        return byline;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public static class Builder {
        private final Artwork artwork = new Artwork();

        public Builder title(String title) {
            artwork.title = title;
            return this;
        }

        public Builder byline(String byline) {
            artwork.byline = byline;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            artwork.imageUri = imageUri;
            return this;
        }

        public Artwork build() {
            return artwork;
        }
    }
}
