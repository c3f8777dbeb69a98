package com.fendavel.shop.data.cart.model
