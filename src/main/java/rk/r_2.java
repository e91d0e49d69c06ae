/*
 * One abstract method b takes a p, a flexible id string and two h0_2 bounds, and returns an a0_2.
 */
package rk;

import app.items.p;

import vk.a0_2;
import vk.h0_2;

/** Builds the flexible type of a deserialized type from its flexible id and bounds (kotlin-reflect's FlexibleTypeDeserializer.create). */
public interface r_2 {
    a0_2 b(p type, String flexibleId, h0_2 lowerBound, h0_2 upperBound);
}
