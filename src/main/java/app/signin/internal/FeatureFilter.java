/*
 * Base for tasks that decide, for each API call, whether features must be checked and which ones
 * are required.
 */
package app.signin.internal;

import connection.Feature;

public abstract class FeatureFilter extends FeatureBase {
    public FeatureFilter(int i) {
        super(i);
    }

    public abstract boolean shouldCheckFeatures(ApiCall<?> call);

    public abstract Feature[] getRequiredFeatures(ApiCall<?> call);
}
