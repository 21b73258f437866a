/* Stand-in for Realm (io.realm.RealmConfiguration): names the store file in the app's files dir. */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final File file;
    final long schemaVersion;

    private RealmConfiguration(File file, long schemaVersion) {
        this.file = file;
        this.schemaVersion = schemaVersion;
    }

    public static class Builder {
        private final File dir;
        private String name = "default.realm";
        private long schemaVersion;

        public Builder() {
            if (Realm.sContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            dir = Realm.sContext.getFilesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            // The version is kept but never checked, so changing it needs no migration here,
            // unlike Realm.
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(dir, name), schemaVersion);
        }
    }
}
