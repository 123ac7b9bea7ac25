// Stand-in for MultiThreadDownload's DownloadRequest and its Builder.
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadRequest {
    final String       uri;
    final File         folder;
    final CharSequence name;

    DownloadRequest(String uri, File folder, CharSequence name) {
        this.uri = uri;
        this.folder = folder;
        this.name = name;
    }

    public static class Builder {
        private String       uri;
        private File         folder;
        private CharSequence name;

        /** The file name. */
        public Builder setTitle(CharSequence name) {
            this.name = name;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(uri, folder, name);
        }
    }
}
