package com.pelvivel.trgs;

/** An {@link Encoder} of a decoded resource. */
public interface ResultEncoder<Z> extends Encoder<Z> {
}
