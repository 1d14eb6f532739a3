/*
 * Identifies a client API by the combination of its Api, options and tag, so two keys built from
 * equal parts compare equal and hash alike.
 */
package app.signin.internal;

import clientbase.ObjectUtils;
import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {

    public final int hash;

    public final Api<O> api;

    public final O options;

    public final String tag;

    public ApiKey(Api<O> api, O options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is computed once here from the same three fields that equals compares; the
        // fields are final, so hashCode simply returns this stored value.
        this.hash = Arrays.hashCode(new Object[]{api, options, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey other = (ApiKey) obj;
        return ObjectUtils.equal(this.api, other.api) && ObjectUtils.equal(this.options, other.options) && ObjectUtils.equal(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
