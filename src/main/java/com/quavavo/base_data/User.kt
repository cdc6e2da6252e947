package com.quavavo.base_data

/**
 * Body of RetrofitApi.getUserData, which nothing reads
 */
class User
