package com.fendavel.shop.data.orderdata.network.response
