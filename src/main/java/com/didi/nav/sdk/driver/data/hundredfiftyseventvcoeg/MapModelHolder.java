/*
 * Wraps one MapModel reference passed at construction and returned as is by getModel.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

import com.didi.map.outer.model.MapModel;

public class MapModelHolder {
    private MapModel model;

    public MapModelHolder(MapModel model) {
        this.model = model;
    }

    public MapModel getModel() {
        return this.model;
    }
}
