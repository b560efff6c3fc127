/*
 * Callback contract with one method that receives an int position.
 */
package com.bigkoo.pickerview.a;

public interface b {
    void a(int position);
}
