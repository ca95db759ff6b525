// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.DynamicLink), which no
// registry here serves and whose link service can't be reached. The builder makes the long link
// from its parameters (the deep link goes last, so text appended to the long link stays part of it).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    /** The long link. */
    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private Uri longLink;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;

        Builder() {
        }

        public Uri getLink() {
            return link;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public String getDomainUriPrefix() {
            return domainUriPrefix;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Uri getLongLink() {
            return longLink;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                throw new IllegalArgumentException("domainUriPrefix is missing");
            }
            Map<String, String> params = new LinkedHashMap<>();
            if (androidParameters != null) {
                put(params, "apn", androidParameters.packageName);
                put(params, "afl", androidParameters.fallbackUrl);
            }
            if (iosParameters != null) {
                put(params, "ibi", iosParameters.bundleId);
                put(params, "ipfl", iosParameters.ipadFallbackUrl);
            }
            put(params, "link", link);
            StringBuilder sb = new StringBuilder(domainUriPrefix.replaceAll("/+$", "")).append("/?");
            String sep = "";
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sep).append(e.getKey()).append('=').append(Uri.encode(e.getValue()));
                sep = "&";
            }
            return new DynamicLink(Uri.parse(sb.toString()));
        }

        /** No link service: the long link (set, or built from the parameters) is the short link. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri longUri = longLink != null ? longLink : buildDynamicLink().getUri();
                return Tasks.forResult(new ShortLink(longUri));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }

        private static void put(Map<String, String> params, String key, Object value) {
            if (value != null) params.put(key, value.toString());
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final Uri fallbackUrl;

        AndroidParameters(String packageName, Uri fallbackUrl) {
            this.packageName = packageName;
            this.fallbackUrl = fallbackUrl;
        }

        public static final class Builder {
            private final String packageName;
            private Uri fallbackUrl;

            /** Opens the link in this app (the package of the default FirebaseApp, when there is one). */
            public Builder() {
                String pkg = null;
                try {
                    // Any IllegalStateException from FirebaseApp.getInstance is caught here,
                    // whereas the library's no-argument constructor lets it through.
                    pkg = FirebaseApp.getInstance().getApplicationContext().getPackageName();
                } catch (IllegalStateException ignored) {
                    // Firebase not initialised: the link names no package
                }
                this.packageName = pkg;
            }

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Uri getFallbackUrl() {
                return fallbackUrl;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, fallbackUrl);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final Uri ipadFallbackUrl;

        IosParameters(String bundleId, Uri ipadFallbackUrl) {
            this.bundleId = bundleId;
            this.ipadFallbackUrl = ipadFallbackUrl;
        }

        public static final class Builder {
            private final String bundleId;
            private Uri ipadFallbackUrl;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Uri getIpadFallbackUrl() {
                return ipadFallbackUrl;
            }

            public Builder setIpadFallbackUrl(Uri ipadFallbackUrl) {
                this.ipadFallbackUrl = ipadFallbackUrl;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, ipadFallbackUrl);
            }
        }
    }

    private static final class ShortLink implements ShortDynamicLink {
        private final Uri link;

        ShortLink(Uri link) {
            this.link = link;
        }

        @Override
        public Uri getShortLink() {
            return link;
        }

        @Override
        public Uri getPreviewLink() {
            return link.buildUpon().appendQueryParameter("d", "1").build();
        }
    }
}
