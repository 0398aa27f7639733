/*
 * Supplies the router's rule tables: the activity and action tables come back empty, and the
 * creator table maps one route string to the FragmentWeb class.
 */
package com.ralreza.adv.library

import com.ralreza.adv.library.web.FragmentWeb
import com.garrotra.nonview.router.module.ActionRouteRule
import com.garrotra.nonview.router.module.ActivityRouteRule
import com.garrotra.nonview.router.module.CreatorRouteRule
import com.garrotra.nonview.router.module.RouteCreator

import java.util.HashMap

class RouterRuleCreator : RouteCreator {

    override fun createActivityRouteRules(): Map<String, ActivityRouteRule> = HashMap()

    override fun createActionRouteRules(): Map<String, ActionRouteRule> = HashMap()

    override fun createCreatorRouteRule(): Map<String, CreatorRouteRule> = HashMap<String, CreatorRouteRule>().apply {
        // Each call builds a new map, so this is the only route the creator table resolves.
        put("route://normal/fragment/web", CreatorRouteRule(FragmentWeb::class.java))
    }
}
