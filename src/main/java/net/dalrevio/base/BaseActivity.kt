/*
 * onCreate reads the subclass's binding type argument by reflection, calls that class's inflate,
 * and makes the binding's root the content view.
 */
package net.dalrevio.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Shows the layout of B, through B's static inflate(LayoutInflater). */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This needs a direct subclass with a concrete type argument, as MainActivity has; a
        // subclass of such a subclass has no ParameterizedType superclass, so this cast throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
        setContentView(binding.root)
    }
}
