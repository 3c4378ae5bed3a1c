/*
 * Declares an empty class with no fields, methods or behavior beyond Object's.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class Article {
}
