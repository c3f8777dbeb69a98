package com.fendavel.shop.data.orderdata.model
