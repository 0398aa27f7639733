package com.ralreza.adv.hhz.base
