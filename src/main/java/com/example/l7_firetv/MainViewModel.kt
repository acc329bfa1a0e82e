/*
 * Holds the app's server calls and their latest results for the screens that share this view
 * model. Each public call starts a coroutine in viewModelScope, asks one repository, and stores
 * the retrofit Response in a matching LiveData that fragments observe. A failed HTTP status still
 * arrives as a Response, so observers check isSuccessful before reading the body. The parent pack
 * list and the chosen background image are also kept here as plain fields.
 */
package com.example.l7_firetv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.l7_firetv.model.Client
import com.example.l7_firetv.model.Discount
import com.example.l7_firetv.model.Event
import com.example.l7_firetv.model.Notification
import com.example.l7_firetv.model.Pack
import com.example.l7_firetv.model.ParentPack
import com.example.l7_firetv.repository.ClientRepository
import com.example.l7_firetv.repository.DiscountRepository
import com.example.l7_firetv.repository.EventRepository
import com.example.l7_firetv.repository.NotificationRepository
import com.example.l7_firetv.repository.PackRepository
import com.example.l7_firetv.repository.ParentPackRepository
import kotlinx.coroutines.launch
import retrofit2.Response

class MainViewModel(
    private val clientRepository: ClientRepository,
    private val parentPackRepository: ParentPackRepository,
    private val packRepository: PackRepository,
    private val eventRepository: EventRepository,
    private val discountRepository: DiscountRepository,
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    /**
     * Each LiveData keeps only the latest Response, and a new call replaces it. An observer added
     * later, such as a fragment in onStart, receives that last value at once.
     */
    private val _clientLoginResponse: MutableLiveData<Response<Client.ClientResponse>> = MutableLiveData()
    val clientLoginResponse: MutableLiveData<Response<Client.ClientResponse>> get() = _clientLoginResponse

    private val _clientLogoutResponse: MutableLiveData<Response<Unit>> = MutableLiveData()
    val clientLogoutResponse: MutableLiveData<Response<Unit>> get() = _clientLogoutResponse

    private val _parentPackResponse: MutableLiveData<Response<List<ParentPack>>> = MutableLiveData()
    val parentPackResponse: MutableLiveData<Response<List<ParentPack>>> get() = _parentPackResponse

    private val _packResponse: MutableLiveData<Response<List<Pack>>> = MutableLiveData()
    val packResponse: MutableLiveData<Response<List<Pack>>> get() = _packResponse

    private val _eventResponse: MutableLiveData<Response<List<Event>>> = MutableLiveData()
    val eventResponse: MutableLiveData<Response<List<Event>>> get() = _eventResponse

    private val _discountResponse: MutableLiveData<Response<Discount>> = MutableLiveData()
    val discountResponse: MutableLiveData<Response<Discount>> get() = _discountResponse

    private val _notifactionResponse: MutableLiveData<Response<List<Notification>>> = MutableLiveData()
    val notifactionResponse: MutableLiveData<Response<List<Notification>>> get() = _notifactionResponse

    /**
     * The last parent pack list that the server gave, and the background image last shown.
     */
    var allParentPackResponse: List<ParentPack> = listOf()
    var selectedImage: String = ""

    /**
     * Has the same effect as assigning selectedImage directly. Kotlin lets a property and a
     * function share a name.
     */
    fun selectedImage(image: String) {
        selectedImage = image
    }

    fun loginClient(request: Client.ClientRequest) {
        // viewModelScope dispatches on the main thread by default, so value can be set directly
        // here. The coroutine is tied to the ViewModel's life and is cancelled when the ViewModel
        // is cleared. An exception thrown by the repository call is not caught in this class, so
        // no value is posted for that call.
        viewModelScope.launch {
            _clientLoginResponse.value = clientRepository.loginClient(request)
        }
    }

    fun logoutClient(token: String) {
        viewModelScope.launch {
            _clientLogoutResponse.value = clientRepository.logoutClient(token)
        }
    }

    fun getAllParentPack(token: String) {
        viewModelScope.launch {
            val response = parentPackRepository.getAllParentPack(token)
            // The cached list changes only on success, so a failed call keeps the previous list.
            // On success, a missing body throws at the !! operator. The cache is written before
            // the response is posted, so observers that read allParentPackResponse see the new
            // list.
            if (response.isSuccessful) allParentPackResponse = response.body()!!
            _parentPackResponse.value = response
        }
    }

    fun getAllPack(token: String, parentID: String) {
        viewModelScope.launch {
            _packResponse.value = packRepository.getAllPack(token, parentID)
        }
    }

    fun getAllEvent(token: String, packID: String) {
        viewModelScope.launch {
            _eventResponse.value = eventRepository.getAllEvent(token, packID)
        }
    }

    /**
     * Unlike the list calls, this body is a single Discount.
     */
    fun getDiscount(token: String) {
        viewModelScope.launch {
            _discountResponse.value = discountRepository.getDiscount(token)
        }
    }

    fun getAllNotification(token: String) {
        viewModelScope.launch {
            _notifactionResponse.value = notificationRepository.getAllNotification(token)
        }
    }
}
