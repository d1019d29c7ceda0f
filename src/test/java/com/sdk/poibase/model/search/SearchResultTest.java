/*
 * Round-trips a SearchResult holding a TopListInfo through Java serialization. writeObject throws
 * NotSerializableException if any object it reaches is not Serializable, so passing shows that
 * TopListInfo can be written and read back.
 */
package com.sdk.poibase.model.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SearchResultTest {

    @Test
    public void aResultWithTopListInfoSerializes() throws Exception {
        SearchResult result = new SearchResult();
        result.topListInfo = new TopListInfo();
        result.topListInfo.displayName = "东门";

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(result);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The display name 东门 survives the round trip.
            assertEquals("东门", ((SearchResult) in.readObject()).topListInfo.displayName);
        }
    }
}
