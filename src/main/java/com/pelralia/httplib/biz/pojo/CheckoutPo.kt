package com.pelralia.httplib.biz.pojo

/**
 * Reply to a checkout; it carries no fields the app reads.
 */
class CheckoutPo
