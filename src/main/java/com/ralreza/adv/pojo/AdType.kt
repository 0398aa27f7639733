/*
 * Ad kinds, each carrying an integer code from 0 to 4.
 */
package com.ralreza.adv.pojo

enum class AdType(val type: Int) {
    开屏(0),
    信息流(1),
    Banner(2),
    插屏(3),
    激励(4),
}
