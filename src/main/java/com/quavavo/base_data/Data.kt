package com.quavavo.base_data

/**
 * Body of MainRepository.getUserData, which nothing reads
 */
class Data
