/*
 * Builds MainViewModel from its six repositories so that a ViewModelProvider can create it and
 * keep one instance per owner.
 */
package com.example.l7_firetv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.l7_firetv.repository.ClientRepository
import com.example.l7_firetv.repository.DiscountRepository
import com.example.l7_firetv.repository.EventRepository
import com.example.l7_firetv.repository.NotificationRepository
import com.example.l7_firetv.repository.PackRepository
import com.example.l7_firetv.repository.ParentPackRepository

class MainViewModelFactory(
    private val clientRepository: ClientRepository,
    private val parentPackRepository: ParentPackRepository,
    private val packRepository: PackRepository,
    private val eventRepository: EventRepository,
    private val discountRepository: DiscountRepository,
    private val notificationRepository: NotificationRepository
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked. Whatever class is requested, a new MainViewModel is returned
     * under an unchecked cast to T, and a mismatch shows up only where the caller uses it as
     * another type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(
            clientRepository,
            parentPackRepository,
            packRepository,
            eventRepository,
            discountRepository,
            notificationRepository
        ) as T
    }
}
