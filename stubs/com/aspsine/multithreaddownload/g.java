// Stand-in for MultiThreadDownload's DownloadRequest and its Builder.
package com.aspsine.multithreaddownload;

import java.io.File;

public class g {
    final String       uri;
    final File         folder;
    final CharSequence name;

    g(String uri, File folder, CharSequence name) {
        this.uri = uri;
        this.folder = folder;
        this.name = name;
    }

    public static class a {
        private String       uri;
        private File         folder;
        private CharSequence name;

        /** setTitle: the file name */
        public a a(CharSequence name) {
            this.name = name;
            return this;
        }

        /** setUri */
        public a a(String uri) {
            this.uri = uri;
            return this;
        }

        /** setFolder */
        public a a(File folder) {
            this.folder = folder;
            return this;
        }

        /** build */
        public g a() {
            return new g(uri, folder, name);
        }
    }
}
