/*
 * An empty class with no fields, so its type alone is the message.
 */
package com.lanvavel.student.menu.event

class TruantClassMessage
