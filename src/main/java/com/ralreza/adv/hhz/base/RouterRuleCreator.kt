/*
 * Supplies route tables to the router module: the activity and action tables are empty, and only
 * the creator table has an entry.
 */
package com.ralreza.adv.hhz.base

import com.ralreza.adv.hhz.web.FragmentWeb
import com.garrotra.nonview.router.module.ActionRouteRule
import com.garrotra.nonview.router.module.ActivityRouteRule
import com.garrotra.nonview.router.module.CreatorRouteRule
import com.garrotra.nonview.router.module.RouteCreator

class RouterRuleCreator : RouteCreator {
    override fun createActivityRouteRules(): MutableMap<String, ActivityRouteRule> = HashMap<String, ActivityRouteRule>()

    override fun createActionRouteRules(): MutableMap<String, ActionRouteRule> = HashMap<String, ActionRouteRule>()

    override fun createCreatorRouteRule(): MutableMap<String, CreatorRouteRule> {
        val map = HashMap<String, CreatorRouteRule>()
        //web
        map["route://normal/fragment/web"] = CreatorRouteRule(FragmentWeb::class.java)
        return map
    }
}
