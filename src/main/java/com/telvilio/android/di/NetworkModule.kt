/*
 * Builds the app's networking objects for Hilt's application-wide component, one of each per
 * component: the preference store, a logging interceptor, a Gson converter, an OkHttp client
 * carrying that interceptor, a Retrofit on that client and converter, and the ApiInterface proxy
 * Retrofit makes from it. Each provider takes its inputs as parameters, so Hilt builds them in
 * that dependency order.
 */
package com.telvilio.android.di

import android.content.Context

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.network.ApiInterface

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun providePreferences(@ApplicationContext ctx: Context): ZZPref = ZZPref(ctx)

    /**
     * Level NONE makes the interceptor log nothing, so the client's calls pass through it
     * unchanged.
     */
    @Singleton
    @Provides
    fun providesLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

    @Singleton
    @Provides
    fun providesConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Singleton
    @Provides
    fun providesHttpClient(preference: ZZPref, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

    // The system property telvilio.baseUrl points the app at another server (tests, local runs).
    @Singleton
    @Provides
    fun provideRetrofitInstance(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("telvilio.baseUrl", Constant.BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiInterface = retrofit.create(ApiInterface::class.java)
}
