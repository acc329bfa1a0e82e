/*
 * Builds SplashViewModel with its two repositories for ViewModelProvider, since the default
 * provider cannot pass constructor arguments.
 */
package com.example.l7_firetv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.l7_firetv.repository.DNSRepository
import com.example.l7_firetv.repository.VersionRepository

class SplashViewModelFactory(
    private val dnsRepository: DNSRepository,
    private val versionRepository: VersionRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so the unchecked cast holds only when SplashViewModel is
        // requested, as SplashActivity does.
        return SplashViewModel(dnsRepository,versionRepository) as T
    }
}
