/*
 * A Dagger factory in which one class builds five object types, chosen by providerIndex. Each
 * get() call fetches a fresh value from each of the three providers, casts it to the matching
 * constructor parameter, and returns a new instance. The providers' order must match the chosen
 * constructor.
 */
package content;

import app.provider.*;
import android.app.Application;

import usecase.FilterRepository;

import app.data.AppContentApi;
import app.data.CatalogApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.packages.ui.PackagesViewModel2;
import app.request.LoadHeaderUseCase;
import app.request.TvAvailabilityUseCase;
import app.session.OrderRecord;
import app.usecase.FetchPackages;
import app.usecase.FetchPromos;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentFactory implements Factory {
	public final Provider firstProvider;
	public final Provider secondProvider;
	public final Provider thirdProvider;
	/**
	 * Fixed at construction: 0 to 3 select a case, and any other value, including negatives,
	 * builds a LoadHeaderUseCase.
	 */
	public final int providerIndex;
	public ContentFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int providerIndex) {
		this.providerIndex = providerIndex;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final Object get() {
		// With providerIndex 2, the first provider must yield an AppContentApi, the second an
		// OrderRecord and the third a DispatcherProvider. A mismatched provider throws
		// ClassCastException here.
		switch(providerIndex) {
		case 0: 
		return new FilterViewModel((CatalogApi) firstProvider.get(),(DispatcherProvider) secondProvider.get(),(Application) thirdProvider.get());
		case 1: 
		return new FilterRepository((CatalogApi) firstProvider.get(),(DispatcherProvider) secondProvider.get(),(Application) thirdProvider.get());
		case 2: 
		return new FetchPromos((AppContentApi) firstProvider.get(),(OrderRecord) secondProvider.get(),(DispatcherProvider) thirdProvider.get());
		case 3: 
		return new PackagesViewModel2((FetchPackages) firstProvider.get(),(TvAvailabilityUseCase) secondProvider.get(),(AppExceptionFactory) thirdProvider.get());

		default: 
		return new LoadHeaderUseCase((CatalogApi) firstProvider.get(),(AppContentApi) secondProvider.get(),(DispatcherProvider) thirdProvider.get());
		}
	}

}
