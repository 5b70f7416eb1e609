/*
 * Declares UserInfoTask as an empty class with no state or behaviour.
 */
package com.ixrorel.app.page.user.anchor.task

class UserInfoTask {

}
