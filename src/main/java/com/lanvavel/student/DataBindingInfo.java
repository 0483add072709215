/*
 * Empty class with no members; it declares only the type DataBindingInfo.
 */
package com.lanvavel.student;

public class DataBindingInfo {
}
