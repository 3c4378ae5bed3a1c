/*
 * Declares an empty class with no members, state or behavior.
 */
package com.belvalin.android.mobilerenji.data.mock;

public class MockSupport {
}
