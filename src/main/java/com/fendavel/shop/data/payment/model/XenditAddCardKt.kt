package com.fendavel.shop.data.payment.model
