/*
 * ObjectEncoder whose behaviour depends on kind. Kind 1 writes a Map.Entry as two named fields,
 * key and value, through the DataWriter. Every other kind throws EncodingException naming the
 * object's canonical type, which suits it as the fallback in JsonValueWriter when no encoder
 * matches.
 */
package encoding.json;

import encoding.DataWriter;
import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.stream.StreamEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object writer) throws IOException {
        switch (kind) {
            case 0: {
                DataWriter dataWriter = (DataWriter) writer;
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            }
            case 1: {
                // The object must be a Map.Entry; anything else throws ClassCastException.
                Map.Entry entry = (Map.Entry) object;
                DataWriter dataWriter = (DataWriter) writer;
                Charset charset = StreamEncoder.CHARSET;
                Object key = entry.getKey();
                // Field names come from StreamEncoder.MAP_KEY and MAP_VALUE; writeObject applies
                // the writer's own null and type handling to key and value.
                dataWriter.writeObject(StreamEncoder.MAP_KEY, key);
                dataWriter.writeObject(StreamEncoder.MAP_VALUE, entry.getValue());
                return;
            }
            default: {
                DataWriter dataWriter = (DataWriter) writer;
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            }
        }
    }
}
