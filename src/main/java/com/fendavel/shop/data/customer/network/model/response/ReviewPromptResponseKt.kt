package com.fendavel.shop.data.customer.network.model.response
