/*
 * Declares an empty class with no properties or behaviour.
 */
package com.ixrorel.app.bean.event

class RoomHandsBean {}
