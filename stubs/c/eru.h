/*
 * Stand-in for the chip's ERU register header: the register block is ordinary memory and the
 * units ERU0 and ERU1 are objects, so that code which configures them runs on a PC. It holds
 * only what the app uses: each ETL channel's control register EXICON.
 */
#ifndef ERU_H
#define ERU_H

#include <stdint.h>

typedef struct
{
  volatile uint32_t EXICON[4];
} ERU_TypeDef;

/* Weak, so that all the files that include this header share the same two units. */
ERU_TypeDef ERU_units[2] __attribute__((weak));

#define ERU0 (&ERU_units[0])
#define ERU1 (&ERU_units[1])

#endif
