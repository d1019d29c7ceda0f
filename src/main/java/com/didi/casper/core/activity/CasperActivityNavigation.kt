/*
 * Gets the navigation handler from the service locator; any result not of that type, including
 * null, becomes null.
 */
package com.didi.casper.core.activity

import com.didi.casper.core.service.CasperServices

fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
    return CasperServices.Locator.find(CACasperActivityNavigationHandlerProtocol::class.java) as? CACasperActivityNavigationHandlerProtocol
}
