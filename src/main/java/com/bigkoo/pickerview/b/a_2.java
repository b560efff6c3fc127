/*
 * Contract with one no-argument method that supplies a String.
 */
package com.bigkoo.pickerview.b;

public interface a_2 {
    String a();
}
