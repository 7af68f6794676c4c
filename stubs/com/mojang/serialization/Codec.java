// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    /**
     * Encodes to plain Java maps, strings and numbers without DataResult, where DataFixerUpper's
     * codecs go through DynamicOps and return errors as DataResult.
     */
    Object encode(A value);

    A decode(Object plain);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) { return encoder.apply(value); }

            @Override
            public A decode(Object plain) { return decoder.apply(plain); }
        };
    }

    Codec<String> STRING = of(s -> s, o -> (String) o);
    Codec<Double> DOUBLE = of(d -> d, o -> ((Number) o).doubleValue());
    Codec<Long> LONG = of(l -> l, o -> ((Number) o).longValue());

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return of(map -> {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> out.put((String) keyCodec.encode(k), elementCodec.encode(v)));
            return out;
        }, plain -> {
            Map<K, V> out = new HashMap<>();
            ((Map<?, ?>) plain).forEach((k, v) -> out.put(keyCodec.decode(k), elementCodec.decode(v)));
            return out;
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), o -> to.apply(decode(o)));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public A decode(Map<?, ?> map) {
                Object plain = map.get(name);
                return plain == null ? defaultValue : codec.decode(plain);
            }

            @Override
            public void encode(A value, Map<String, Object> map) {
                if (value != null) map.put(name, codec.encode(value));
            }
        };
    }
}
