package com.fendavel.shop.data.chat.model
