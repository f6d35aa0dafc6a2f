/*
 * Contract turning one Resource into another under given EncodeOptions.
 */
package app.registry;

import options.EncodeOptions;

import resource.Resource;

public interface Transformation {

    Resource transform(Resource resource, EncodeOptions encodeOptions);
}
