package serializers;

import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Joins kotlinx.serialization.internal.LinkedHashMapSerializer (MapSerializer(keys, values)). */
public final class MapSerializer<K, V> implements KSerializer<Map<K, V>> {
    private final KSerializer<Map<K, V>> serializer;

    public MapSerializer(KSerializer<K> keySerializer, KSerializer<V> valueSerializer) {
        this.serializer = BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public Map<K, V> deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Map<K, V> value) {
        serializer.serialize(encoder, value);
    }
}
