/*
 * Holds one non-null invitationCode string as this request's only field.
 */
package com.quavavo.base_data.data.blindBox.request

data class InviteRequest(val invitationCode:String)
