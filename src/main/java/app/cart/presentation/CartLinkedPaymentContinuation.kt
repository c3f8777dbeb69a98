package app.cart.presentation

suspend fun CartPaymentViewModel.getCartLinkedPayment() {
        val useCaseResult = cartLinkedPaymentUseCase.loadLinkedPayments()
        // On failure nothing is assigned, so every wallet state keeps its previous value.
        useCaseResult.onSuccess { data ->
            mutableGoPayState.value = data.ovoData
            mutableOvoState.value = data.goPayData
            mutableShopeePayState.value = data.shopeePayData
            mutableAstroBalanceState.value = data.astroBalanceData
        }
    }
