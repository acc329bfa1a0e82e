/*
 * Holds the splash screen's two network results as LiveData. getDns and getVersion each launch a
 * coroutine in viewModelScope, wait for their repository call, and publish the retrofit Response
 * to the matching LiveData, whether or not it succeeded.
 */
package com.example.l7_firetv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.l7_firetv.model.DNS
import com.example.l7_firetv.model.Version
import com.example.l7_firetv.repository.DNSRepository
import com.example.l7_firetv.repository.VersionRepository
import kotlinx.coroutines.launch
import retrofit2.Response

class SplashViewModel(
    private val dnsRepository: DNSRepository,
    private val versionRepository: VersionRepository
) : ViewModel() {

    private val _dnsResponse: MutableLiveData<Response<DNS>> = MutableLiveData()
    val dnsResponse: MutableLiveData<Response<DNS>> get() = _dnsResponse

    private val _versionResponse: MutableLiveData<Response<Version>> = MutableLiveData()
    val versionResponse: MutableLiveData<Response<Version>> get() = _versionResponse

    fun getDns() {
        viewModelScope.launch {
            val response = dnsRepository.getDNS()
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed,
            // and the coroutine is cancelled once the ViewModel is cleared.
            _dnsResponse.value = response
        }
    }

    fun getVersion() {
        viewModelScope.launch {
            val response = versionRepository.getVersion();
            _versionResponse.value = response;
        }
    }

}
