/*
 * Declares an empty repository class with no members or behaviour.
 */
package com.zalnerio.student.menu.model

class MenuRepository
